// Stand-in for AndroidX WorkManager's Configuration (an AAR, not served): the default configuration.
package androidx.work;

public final class Configuration {
    private Configuration() {
    }

    public static final class Builder {
        public Configuration build() {
            return new Configuration();
        }
    }
}
