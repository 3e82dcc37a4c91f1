/*
 * Wraps a list of launcher app entries. The result and message getters always return empty
 * strings.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class LauncherItemListImpl implements LauncherItemList {
    private static final long serialVersionUID = 5323800227797843657L;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    @Override
    public List<? extends LauncherItemImpl> getLauncherItem() {
        return launcher_app_list;
    }

    @Override
    public String getResult() {
        return "";
    }

    @Override
    public String getResult_msg() {
        return "";
    }

    List<LauncherItemImpl> launcher_app_list;
}
