package bob.sun.bender.util;

public class AdIds {
    /** Placeholder, like the other ad ids in the code. */
    public static final String REWARD_CODE_ID = "YOUR_REWARD_CODE_ID";
}
