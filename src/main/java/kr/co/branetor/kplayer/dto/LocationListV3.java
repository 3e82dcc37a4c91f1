/*
 * Holds a location list response with its version and items. Its paging methods report no further
 * pages and zero counts, whatever the list holds.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class LocationListV3 implements LocationList {
    private static final long serialVersionUID = 5544327577731592271L;

    @Override
    public String getResult() {
        return this.result;
    }

    @Override
    public String getResult_msg() {
        return this.resultCode;
    }

    @Override
    public String getLocationVersion() {
        return this.locVer;
    }

    @Override
    public List<? extends LocationList.LocationItem> getList() {
        return this.locList;
    }

    /**
     * Ignores its argument, so hasMore stays false whatever a caller passes.
     */
    @Override
    public void setMore(boolean isMore) {

    }

    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * Returns 0 rather than the list size; callers that need a count must use getList().size().
     */
    @Override
    public int getTotalCount() {
        return 0;
    }

    @Override
    public int getResultCount() {
        return 0;
    }

    /**
     * Location item whose getters turn null fields into empty strings, so callers can compare
     * values without null checks. Its result and message getters return null.
     */
    public static class LocItemV3 implements LocationItem {
        private static final long serialVersionUID = -7234534994070904948L;

        @Override
        public String getId() {
            // Reads idx, so an item with no idx has the id ''.
            return idx == null ?"" :idx;
        }
        @Override
        public String getStatus() {
            return this.status == null?"":this.status;
        }
        @Override
        public String getResult_msg() {
            return null;
        }

        @Override
        public String getResult() {
            return null;
        }
        @Override
        public String getCode() {
            return this.code == null?"":this.code;
        }

        @Override
        public String getLocName() {
            return this.locationName == null?"":this.locationName;
        }

        @Override
        public String getShortName() {
            return this.shortName == null?"":this.shortName;
        }

        @Override
        public String getParentCode() {
            return this.parentCode == null?"":this.parentCode;
        }

        String idx;
        String code;
        String status;
        String locationName;
        String shortName;
        String parentCode;
    }

    String result;
    String locVer;
    List<LocItemV3> locList;
    String resultCode;
}
