// Stand-in for the HTTP helper library c.i.a.a (not served): the callback of a request.
package c.i.a.a.d;

public abstract class b_2 {
    /**
     * The request failed before a response came.
     */
    public abstract void a(int statusCode, String body);

    /**
     * A response came, with its status and body.
     */
    public abstract void b(int statusCode, String body);
}
