/*
 * Holder for a list of genre program items; getResult and getResult_msg always return empty
 * strings, and the list getter returns the stored field, null if it was never filled.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class BroadcastGenrePgList
        implements IBaseData {
    private List<BroadcastGenrePg> genre_pg_items;

    public BroadcastGenrePgList() {
    }

    public List<BroadcastGenrePg> getGenre_pg_items() {
        return this.genre_pg_items;
    }

    public String getResult() {
        return "";
    }

    public String getResult_msg() {
        return "";
    }
}
