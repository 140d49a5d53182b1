package platbase;

/**
 * Envelope of a yy_plat answer: code ("0" = success), error text and the payload.
 */
public class BaseBean2<T> {

    /**
     * Filled by the Gson converter by field name; code is a string, so success is the text "0",
     * not a number.
     */
    private String code;
    private String error;
    private T data;

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }
}
