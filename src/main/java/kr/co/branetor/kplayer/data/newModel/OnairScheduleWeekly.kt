package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so responses missing any key still decode; property names match
 * the snake_case JSON keys directly.
 */
@Serializable
data class OnairScheduleWeekly(
	val local_station_code: String? = null,
	val schedules: List<Schedule>? = null // 방송 스케줄
) {
	/**
	 * Start and end times stay unparsed strings here.
	 */
	@Serializable
	data class Schedule(
		val channel_code: String? = null, // 채널 코드
		val program_planned_start_time: String? = null, // 시작시간
		val program_planned_end_time: String? = null, // 종료시간
		val program_title: String? = null, // 프로그램 타이틀
		val program_subtitle: String? = null, // 프로그램 서브 타이틀
		val programming_table_title: String? = null, // 편성표에서 보여줄 타이틀
		val deliberation_grade: String? = null, // 심의등급
		val double_programming_type: String? = null,
		val rerun_classification: String? = null, // 본방 재방 정보
		val radio_open_studio_yn: String? = null, // 오픈 스튜디오 유무
		val broadcast_type: String? = null, // 방송 구분
	)
}
