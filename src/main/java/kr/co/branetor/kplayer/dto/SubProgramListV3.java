package kr.co.branetor.kplayer.dto;

import java.util.List;

/**
 * 가입 프로그램 목록.
 * 
 */
public class SubProgramListV3 implements ProgramList {
	
	private static final long serialVersionUID = -1902283747441892664L;

	// "result": "200",
	// "result_msg": "",
	// "total_count": "1",
	// "result_count": "1",
	// "mores": true,
	// "subscribe_program_items": [
	// {
	// "program_code": "2627801100",
	// "program_title": "9시 뉴스데스크",
	// "program_objective": "각 분야의 주요 정보를 시청자들에게 신속하게 전달함으로써 시청자들의 올바른 판단을 돕고
	// 다양한 정보를 동시에 전달하여 시청자들의 알권리를 충족시킨다. 또한 구두 발표에 그치지 않고 상황 시연 등을
	// 영상으로 보여주어 의사 전달의 효과적인 시너지를 이루어낸다.",
	// "created": "20130923",
	// "changed": "20131022",
	// "relation_image": [
	// {
	// "ktype": "A",
	// "image_url": "...",
	// "created": "20130923",
	// "changed": "20131022"
	// }
	// ],
	// "broadcast_complete_yn": "N",
	// "share_yn": "",
	// "order_no": "0",
	// "onair_day_code": [
	// "newsnetwork"
	// ],
	// "subscribe_ep_items": [
	// {
	// "program_code": "2627801100",
	// "program_title": "9시 뉴스데스크",
	// "episode_id": "KBS_FBW2014111534O",
	// "episode_seq": "20141115",
	// "episode_title": "9시 뉴스데스크 KBS뉴스9 20141115 토요일
	// 밤",
	// "episode_objective": "KBS뉴스9는 매일 밤 9시, 신뢰와 공정,
	// 현재와 미래를 담은 방송을 제작합니다",
	// "episode_onair_date": "20141115",
	// "episode_onair_time": "2100",
	// "trail_image": "C",
	// "relation_image": [],
	// "channel_code": {
	// "value": "01",
	// "label": "KBS1"
	// },
	// "essense": [
	// {
	// "media_code": "II",
	// "video_bitrate": "2116",
	// "audio_bitrate": "222",
	// "lbitrate": "2338",
	// "hbitrate": "",
	// "adf": "4095",
	// "vframe": "0",
	// "aframe": "0"
	// },
	// {
	// "media_code": "II",
	// "video_bitrate": "784",
	// "audio_bitrate": "97",
	// "lbitrate": "881",
	// "hbitrate": "",
	// "adf": "4095",
	// "vframe": "0",
	// "aframe": "0"
	// }
	// ]
	// }
	// ]
	// }
	// ]

	/**
	 * "result": "200",
	 */
	String result;
	/**
	 * "result_msg": ""
	 */
	String result_msg;
	/**
	 * "result_count": "21",
	 */
	int result_count;
	/**
	 * "mores": false,
	 */
	boolean mores;
	/**
	 * "subscribe_program_items": [],
	 */
	List<SubProgramV3> subscribe_program_items;

	@Override
	public String getResult() {
		return result;
	}

	@Override
	public String getResult_msg() {
		return result_msg;
	}

	/**
	 * Always 0, because this class has no total_count field, unlike the other list types in this
	 * package.
	 */
	@Override
	public int getTotalCount() {
		return 0;
	}

	@Override
	public int getResultCount() {
		return result_count;
	}

	@Override
	public boolean hasMore() {
		return mores;
	}

	/**
	 * Overwrites the mores flag taken from the response, so hasMore() returns whatever was set
	 * last.
	 */
	@Override
	public void setMore(boolean more) {
		this.mores = more;
	}

	/**
	 * Returns the stored list itself, and each item is a SubProgramV3. The nested
	 * subscribe_ep_items in the sample have no matching field, so they are not kept.
	 */
	@Override
	public List<? extends Program> getList() {
		return subscribe_program_items;
	}
}
