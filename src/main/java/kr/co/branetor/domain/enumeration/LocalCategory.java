/*
 * Defines ten regional stations, each with a display name, a station code and a category title,
 * where only the first two titles are non-empty.
 */
package kr.co.branetor.domain.enumeration;

public enum LocalCategory
{
    BUSAN("부산", "L1001", "어서오이소!Example TV 부산"),
    CHANGWON("창원", "L2001", "유구한 역사와 전통, Example TV 창원"),
    DAEGU("대구", "L3001", ""),
    GWANGJU("광주", "L4001", ""),
    JEONJU("전주", "L5001", ""),
    DAEJEON("대전", "L6001", ""),
    CHEONGJU("청주", "L7001", ""),
    CHUNCHEON("춘천", "L8001",""),
    JEJU("제주", "L9001", ""),
    ULSAN("울산", "L1101", "");

    public static final Companion Companion = new Companion();

    private final String locale;
    private final String localStationCode;
    private final String categoryTitle;

    LocalCategory(String locale, String localStationCode, String categoryTitle)
    {
        this.locale = locale;
        this.localStationCode = localStationCode;
        this.categoryTitle = categoryTitle;
    }

    public String getCategoryTitle()
    {
        return categoryTitle;
    }

    public String getLocalStationCode()
    {
        return localStationCode;
    }

    public String getLocale()
    {
        return locale;
    }


    public static final class Companion
    {
        private Companion()
        {
        }

        /**
         * Hard-coded to match the ten constants; adding or removing a constant does not change
         * this count.
         */
        public final int getItemCount()
        {
            return 10;
        }
    }
}
