/*
 * Five callbacks: main-player start, section type from ID3 metadata, mid-roll skip count text, and
 * skip-button show and hide.
 */
package ai.garsato.ad.listener;

import ai.garsato.ad.constant.Constant;

public interface IAdResponseListener {
    void onMainPlayerStart();

    void onID3MetaDataSectionType(Constant.SectionType sectionType);

    void onMidRollSkipCount(String seconds, String punctuation);

    void showAdvertiseSkipButton();

    void hideAdvertiseSkipButton();
}
