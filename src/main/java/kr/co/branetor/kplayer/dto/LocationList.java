/*
 * Declares a versioned list of locations. Each item gives an id, status, code, full and short
 * names, and a parent code.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public interface LocationList extends Serializable,IBaseList<LocationList.LocationItem> {

    String getLocationVersion();

    public interface LocationItem extends Serializable,IBaseItem {
        @Override
        public String getId();
        public String getStatus();
        public String getCode();
        public String getLocName();
        public String getShortName();
        public String getParentCode();
    }
}
