/*
 * Builds a notice result from an XML pull-parser stream. parse walks the events once: board
 * details go into a BoardInfoV2, each message element goes into a MessageV2, and the rsp element's
 * stat attribute becomes the result. Board info is stored only at its closing tag and each message
 * is appended only at its closing tag, so the getters reflect only closed elements. The newer
 * detail structures are not filled, so their getters return null and the result message is empty.
 */
package kr.co.branetor.kplayer.dto;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * NoticeItem
 * @see kr.co.branetor.kplayer.dto.NoticeItem
 */
public class NoticeItemV2 implements NoticeItem,XMLData{

	private static final long serialVersionUID = 1401868875820170120L;
	/**
	 * Stays null until parse reaches a closing boardInfo tag; a second boardInfo replaces the
	 * first.
	 */
	private BoardInfoV2 mBoardInfo = null;
	/**
	 * Messages in document order. setMessages stores the given list itself, so later addMessage
	 * calls append to the caller's list.
	 */
	private ArrayList<MessageV2> Messages = new ArrayList<MessageV2>();
	/**
	 * The stat attribute of the rsp element; stays null if parse sees no rsp element or no stat
	 * attribute.
	 */
	String result;



	@Override
	public BoardInfoV2 getBoardInfo() {
		return this.mBoardInfo;
	}

	public void setBoardInfo(BoardInfoV2 b) {
		this.mBoardInfo = b;
	}

	@Override
    public ArrayList<MessageV2> getMessages() {
		return this.Messages;
	}

	public void setMessages(ArrayList<MessageV2> msgArray) {
		this.Messages = msgArray;
	}

	public void addMessage(MessageV2 m) {
		this.Messages.add(m);
	}

	/**
	 * Works from the parser's current event to END_DOCUMENT, so call it with the parser at or
	 * before the root element.
	 */
	@Override
	public void parse(XmlPullParser xp) {
		// Any exception ends parsing without a report, such as a non-numeric id or an error from
		// next(). Board info and messages whose closing tags were already reached stay set.
		try
		{
			// TEXT events are matched against this name, which is the most recent start tag seen and
			// is cleared at each end tag.
			String tag = null;	//Tag값
			// Reads the current event instead of advancing first, so the event the caller left the
			// parser on is handled too.
			int eventType = xp.getEventType();
			// Elements being built; each becomes visible on this object only at its end tag.
			BoardInfoV2 boardinfo =null;
			MessageV2 m = null;

			while(eventType != XmlPullParser.END_DOCUMENT )
			{
				switch(eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:

						tag = xp.getName();

						// Each boardInfo start begins a fresh BoardInfoV2, so board, category and
						// type must appear inside it, since they are set on that object.
						if(tag.equals("boardInfo")) {
							boardinfo = new BoardInfoV2();
						}
						else if(tag.equals("board")){
							BoardInfoV2.Board b;
							b = new BoardInfoV2.Board();
							for(int i=0; i<xp.getAttributeCount(); i++){
								String curAttName = xp.getAttributeName(i);
								String curAttValue = xp.getAttributeValue(null, curAttName);

								if(curAttName.equals("id")) {
									// The id must be a decimal integer. A NumberFormatException
									// reaches the catch below and stops the whole parse.
									b.setId(Integer.parseInt(curAttValue));
								} else if(curAttName.equals("name")) {
									b.setName(curAttValue);
								} else if(curAttName.equals("title")) {
									b.setTitle(curAttValue);
								}

							}
							boardinfo.setBoard(b);
						}
						else if(tag.equals("category")){
							BoardInfoV2.Category c;
							c = new BoardInfoV2.Category();
							for(int i=0; i<xp.getAttributeCount(); i++){
								String curAttName = xp.getAttributeName(i);
								String curAttValue = xp.getAttributeValue(null, curAttName);

								if(curAttName.equals("id")) {
									c.setId(Integer.parseInt(curAttValue));
								} else if(curAttName.equals("name")) {
									c.setName(curAttValue);
								}

							}
							boardinfo.setCategory(c);

						}
						else if(tag.equals("type")){
							BoardInfoV2.Type t = new BoardInfoV2.Type();
							for(int i=0; i<xp.getAttributeCount(); i++){
								String curAttName = xp.getAttributeName(i);
								String curAttValue = xp.getAttributeValue(null, curAttName);

								if(curAttName.equals("id")) {
									t.setId(Integer.parseInt(curAttValue));
								} else if(curAttName.equals("name")) {
									t.setName(curAttValue);
								} else if(curAttName.equals("desc")) {
									t.setDesc(curAttValue);
								}

							}
							boardinfo.setType(t);
						}
						else if(tag.equals("message")){
							// A message start replaces m. The TEXT branch below then fills its
							// fields.
							m = new MessageV2();
						}
						else if(tag.equals("rsp")){
							for(int i=0; i<xp.getAttributeCount(); i++){
								String curAttName = xp.getAttributeName(i);
								String curAttValue = xp.getAttributeValue(null, curAttName);

								// Only stat is kept; for example, <rsp stat="ok"> makes
								// getResult() return "ok".
								if(curAttName.equals("stat")) {
									this.result = curAttValue;
								}

							}
						}

						break;
					case XmlPullParser.TEXT:
						String text = xp.getText();
						// Text with no open element, such as whitespace after a closing tag, is
						// skipped.
						if(tag==null) {
							break;
						}
						// Text goes to the current message m, so these elements must sit inside a
						// message, and numeric ones must parse as integers. A title element sets
						// the message title; it is separate from the board's title attribute.
						if(tag.equals("messageId"))
							m.setMessageId(Integer.parseInt(text));
						else if(tag.equals("messageNumber"))
							m.setMessageNumber(Integer.parseInt(text));
						else if(tag.equals("messageLevel"))
							m.setMessageLevel(Integer.parseInt(text));
						else if(tag.equals("title"))
							m.setTitle(text);
						else if(tag.equals("viewCount"))
							m.setViewCount(Integer.parseInt(text));
						else if(tag.equals("imagePath"))
							m.setImagePath(text);
						else if(tag.equals("registerId"))
							m.setRegisterId(text);
						else if(tag.equals("registerName"))
							m.setRegisterName(text);
						else if(tag.equals("registerDate"))
							m.setRegisterDate(text);
						else if(tag.equals("viewPath"))
							m.setViewPath(text);
						else if(tag.equals("contents"))
							m.setContents(text);


						break;

					case XmlPullParser.END_TAG:
						tag = xp.getName();
						if(tag.equals("boardInfo")) {
							if(boardinfo != null ) {
								// Stored only if a boardInfo start was seen first.
								this.setBoardInfo(boardinfo);
							}
						}
						else if(tag.equals("message")) {
							if(m != null) {
								// m is not cleared after it is added.
								this.addMessage(m);
							}
						}
						tag = null;
						break;
				}

					// Advances to the next event; the loop test stops at END_DOCUMENT.
					eventType = xp.next();
			}
		}
		catch(Exception e){

		}
	}


	@Override
	public String getResult() {
		return result;
	}

	@Override
	public String getResult_msg() {
		// No message field is parsed, so this is always empty.
		return "";
	}

	/**
	 * The newer detail structures are never filled by this class, so both return null.
	 */
	@Override
	public NoticeItemV3.Nbbs_data.Data getData() {
		return null;
	}

	@Override
	public NoticeItemV3.Nbbs_data getNbbsData() {
		return null;
	}

}
