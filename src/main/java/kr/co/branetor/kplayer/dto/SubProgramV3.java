package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 가입 프로그램 데이터 규격.
 * 
 */
public class SubProgramV3 implements Program {

	private static final long serialVersionUID = -7348109206657406796L;

	// {
	// "program_code": "7021878900",
	// "program_title": "걸어서 세계 속으로",
	// "program_objective":
	// "이 프로그램은 방송을 보는 K‐뷰티 소비자 개개인마다 자신에게 알맞은
	// 스킨케어와 메이크업 방법을 습득할 수 있도록 의료 효과 화장품을 사용한 맞춤형 케어를 지향하고, 방송 1회의 의미보다 프로그램
	// 전·후의 피부 훈련변화에 중점을 두고 촬영을 진행한다. 단순히 메이크업 관련 기초 정보나 스킨케어 제품인 화장품에 대해 논하는 프로그램이
	// 아닌 뷰‐백‐전(V‐Vision)이라는 커다란 비전을 가지고, 세계 최고 의료 기술의 성과물인 화장품을 통해 슬로우 에이징(Slow
	// Aging)하는 3040 슈킹족의 시선을 붙잡을 수 있는 프로그램이다.",
	// "created": "20140212",
	// "changed": "20140814",
	// "relation_image": [
	// {
	// "ktype": "A",
	// "image_url": "...",
	// "created": "20140717",
	// "changed": "20140722"
	// },
	// {
	// "ktype": "",
	// "image_url": "",
	// "created": "",
	// "changed": ""
	// }
	// ],
	// "broadcast_complete_yn": "Y",
	// "share_yn": "Y",
	// "order_no": "0",
	// "onair_day_code": [
	// "newsnetwork"
	// ]
	// }

	String program_code;
	String program_title;
	/**
	 * "broadcast_complete_yn": "Y",
	 */
	String broadcast_complete_yn;

	/**
	 * "share_yn": "Y",
	 */
	String share_yn;

	String program_objective;

	/**
	 * Image entries. Only ktype "A" is read here, so entries with an empty ktype, as in the
	 * sample, are skipped.
	 */
	List<Relation_imageItem> relation_image;

	static class Relation_imageItem implements Serializable {

		private static final long serialVersionUID = -7038365794544459423L;

		/**
		 * "ktype": "C",
		 */
		String ktype;
		/**
		 * 이미지 주소.
		 */
		String image_url;
		/**
		 * "changed": "20170424",
		 */
		String changed;
		/**
		 * "created": "20170424",
		 */
		String created;
	}

	@Override
	public String getId() {
		return program_code;
	}

	/**
	 * @uml.property name="programTitle"
	 */
	@Override
	public String getProgramTitle() {
		return program_title;
	}

	/**
	 * @uml.property name="broadcastComplete"
	 */
	@Override
	public boolean getBroadcastComplete() {
		// A null flag throws inside the try and gives false. Only an exact uppercase "Y" returns
		// true.
		try {
			return broadcast_complete_yn.equals("Y");
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns the first image with ktype "A", case sensitive. Returns null when there is none or
	 * no list.
	 */
	@Override
	public String getImageUrl() {
		if (relation_image != null) {
			for (Relation_imageItem image : relation_image) {
				if ("A".equals(image.ktype))
					return image.image_url;
			}
		}
		return null;
	}

	/**
	 * Items hold no result fields, so both getters return the fixed success values "200" and an
	 * empty message.
	 */
	@Override
	public String getResult() {
		return "200";
	}

	@Override
	public String getResult_msg() {
		return "";
	}

	/**
	 * "onair_day_code": ["newsnetwork"], a list as the sample shows.
	 */
	List<String> onair_day_code;
	String changed;
	String created;
	String order_no;
}
