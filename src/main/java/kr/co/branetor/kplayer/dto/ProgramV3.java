/*
 * Program detail response, mostly raw string fields plus nested code pairs, a cast list and an
 * image list, all filled by field name from outside the class. Only a few values are exposed: the
 * program code as the ID, the title, a completion flag and the first kind-A image.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 프로그램 정보
 * 
 * @see Program
 */
class ProgramV3 implements Program {

	private static final long serialVersionUID = -474869106867842234L;

	String result, result_msg, master_program_code, program_code, content_original_title, program_title, onair_day_code, program_objective, comment_code,
			program_objective_short, poll_code, broadcast_complete_yn, sns_twitter, sns_kakaotalk, episode_count, sns_facebook, program_start_date, board_code, homepage_url, program_end_date;
	Channel_code channel_code;
	Collect_type collect_type;
	Media_code media_code;
	Program_genre_code program_genre_code;
	List<Broadcast_personItem> broadcast_person;
	List<Relation_imageItem> relation_image;

	static class Collect_type implements Serializable{
		private static final long serialVersionUID = -2964954386930492150L;

		String value, label;
	}

	static class Broadcast_personItem implements Serializable{
		private static final long serialVersionUID = -6557341455090585050L;

		String broadcast_person_id, image_url, cast_name, name_korean;

		Broadcast_person_role_code broadcast_person_role_code;
		Broadcast_person_classification_code broadcast_person_classification_code;

		static class Broadcast_person_role_code implements Serializable{
			private static final long serialVersionUID = 7946504239095765193L;

			String value, label;
		}

		static class Broadcast_person_classification_code implements Serializable{
			private static final long serialVersionUID = -8044692262710194130L;

			String value, label;
		}
	}

	/**
	 * ktype marks the image kind; getImageUrl picks kind "A".
	 */
	static class Relation_imageItem implements Serializable{
		private static final long serialVersionUID = -4191461776383795909L;

		String ktype, created, changed, image_url;
	}

	static class Channel_code implements Serializable{
		private static final long serialVersionUID = 826289682223969807L;

		String value, label;
	}

	static class Program_genre_code implements Serializable{
		private static final long serialVersionUID = 505491063666046671L;

		String value, label;
	}

	static class Media_code implements Serializable{
		private static final long serialVersionUID = 4550224001324212051L;

		String value, label;
	}

	@Override
	public String getResult() {
		return result;
	}

	@Override
	public String getResult_msg() {
		return result_msg;
	}

	/**
	 * The ID is program_code, not master_program_code.
	 */
	@Override
	public String getId(){
		return program_code;
	}

	@Override
	public String getProgramTitle(){
		return program_title;
	}

	@Override
	public boolean getBroadcastComplete(){
		try {
			// Only an exact "Y" gives true. A null field throws NullPointerException, which the
			// catch turns into false.
			return broadcast_complete_yn.equals("Y");
		}catch (Exception e){
			return false;
		}
	}

	@Override
	public String getImageUrl() {
		if(relation_image != null){
			// Returns the first item whose kind is exactly "A". A null kind is skipped without
			// error because the literal is the receiver. Gives null if the list is missing or
			// nothing matches.
			for(Relation_imageItem item : relation_image) if("A".equals(item.ktype)) return  item.image_url;
		}
		return null;
	}
}
