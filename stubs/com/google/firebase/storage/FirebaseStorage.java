// Stand-in for Firebase Storage (not served): objects gs://BUCKET/PATH lie at <firebase.dir>/storage/BUCKET/PATH, a folder standing in for the servers.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** A gs://BUCKET/PATH URL. */
    public StorageReference getReferenceFromUrl(String url) {
        String rest = url.substring("gs://".length());
        int slash = rest.indexOf('/');
        if (slash < 0) {
            return new StorageReference(rest, "");
        }
        return new StorageReference(rest.substring(0, slash), rest.substring(slash + 1));
    }
}
