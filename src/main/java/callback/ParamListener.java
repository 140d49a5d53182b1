package callback;

/**
 * What the VIP SDK asks the host app for (YoyoVipParam.paramListener).
 */
public interface ParamListener {

    /**
     * All four are abstract, so the host must implement each one.
     */
    int getAttributeSource();

    String getBlackBox();

    String getAndroidId();

    String getOaid();
}
