/*
 * Builds a KVodMoreDescription from a program detail's imageH, title, section name, actors, staff,
 * writer, and short and long intention text, then passes it to the fragment's screen callback.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import kr.co.branetor.domain.model.response.mfapi.vod.KVodMoreDescription
import kr.co.branetor.domain.model.response.mfapi.vod.KVodProgramDetail

/**
 * VOD 프로그램 상세 정보 설정
 * - 프로그램 이미지, 제목, 출연진/스태프/작가, 소개 등의 정보를 더보기 설명으로 전달
 */
internal fun setMoreDescription(
    vodVodPlayerFragment: VodPlayerFragment,
    programDetail: KVodProgramDetail
) {
    // A null imageList gives a null image instead of throwing.
    vodVodPlayerFragment.mCallbackScreen.setMoreDescription(
        KVodMoreDescription(
            programDetail.imageList?.imageH,
            programDetail.programTitle,
            programDetail.sectionCodeName,
            programDetail.actors,
            programDetail.staff,
            programDetail.writer,
            programDetail.programIntentionShort,
            programDetail.programIntention
        )
    )
}
