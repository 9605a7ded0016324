// Stand-in for the Umeng social SDK's like status; its string form is "1" when liked, "0" when not.
package com.umeng.socialize.bean;

public enum LIKESTATUS {
    LIKE("1"), UNLIKE("0");

    private final String code;

    LIKESTATUS(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
