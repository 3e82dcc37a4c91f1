/*
 * Wraps one UserKListImpl from the UserK information API. Result and message always come back as
 * empty strings rather than values from the response.
 */
package kr.co.branetor.kplayer.dto;

/**
 * UserK 정보 API 통해서 받은 정보를 저장한다.
 *
 */
public class UserKInfoImpl implements UserKInfo {

    private static final long serialVersionUID = -39933738804918758L;

    /**
     * There is no setter, so this stays null unless it is filled by field access.
     */
    private UserKListImpl UserK;

    @Override
    public UserKListImpl getUserKList() {
        return UserK;
    }

    @Override
    public String getResult() {
        return "";
    }

    @Override
    public String getResult_msg() {
        return "";
    }
}
