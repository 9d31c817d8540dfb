package ads;

/**
 * Stand-in for the ad SDK, which is not rebuilt: what runs once an ad is done.
 */
public interface ActivityCallback {
    void callbackCall();
}
