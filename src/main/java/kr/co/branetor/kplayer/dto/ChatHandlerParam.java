/*
 * Carries the arguments for one chat request: a room code, the last sequence seen, kept as a
 * string, and a clear flag. All three are set by the constructor and can each be replaced later
 * through its setter; no value is checked.
 */
package kr.co.branetor.kplayer.dto;

/**
 * <pre>
 * kr.co.branetor.kplayer.dto
 * ChatHandlerParam.java
 * </pre>
 */
public class ChatHandlerParam {
    private String roomCode;
    private String lastSeq;
    private boolean isClear;

    public ChatHandlerParam(String roomCode, String lastSeq, boolean isClear) {
        this.roomCode = roomCode;
        this.lastSeq = lastSeq;
        this.isClear = isClear;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getLastSeq() {
        return lastSeq;
    }

    public void setLastSeq(String lastSeq) {
        this.lastSeq = lastSeq;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }
}
