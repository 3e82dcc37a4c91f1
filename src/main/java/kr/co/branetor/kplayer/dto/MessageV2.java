/*
 * A mutable notice bean. Only four getters, for the id, title, contents and register date,
 * implement Message; the rest are extras reached through MessageV2 itself. Every field is set only
 * through its setter.
 */
package kr.co.branetor.kplayer.dto;

/** A notice message as the XML notice board sends it. */
public class MessageV2 implements Message {
	private static final long serialVersionUID = 1L;
	/**
	 * The int fields default to 0, so before setMessageId is called getMessageId returns 0, the
	 * same as a real id of 0.
	 */
	private int messageId;
	/**
	 * messageNumber and messageLevel are not part of Message, so code that holds only a Message
	 * cannot read them.
	 */
	private int messageNumber;
	private int messageLevel;
	private String title;
	private int viewCount;
	private String imagePath;
	private String registerId;
	private String registerName;
	/**
	 * registerDate is kept as a String and passed back exactly as set; no date parsing happens
	 * here.
	 */
	private String registerDate;
	private String viewPath;
	/**
	 * contents stays null until setContents is called, and getContents then returns null.
	 */
	private String contents;

	@Override
	public int getMessageId() { return messageId; }
	public void setMessageId(int messageId) { this.messageId = messageId; }
	public int getMessageNumber() { return messageNumber; }
	public void setMessageNumber(int messageNumber) { this.messageNumber = messageNumber; }
	public int getMessageLevel() { return messageLevel; }
	public void setMessageLevel(int messageLevel) { this.messageLevel = messageLevel; }
	@Override
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public int getViewCount() { return viewCount; }
	public void setViewCount(int viewCount) { this.viewCount = viewCount; }
	public String getImagePath() { return imagePath; }
	public void setImagePath(String imagePath) { this.imagePath = imagePath; }
	public String getRegisterId() { return registerId; }
	public void setRegisterId(String registerId) { this.registerId = registerId; }
	public String getRegisterName() { return registerName; }
	public void setRegisterName(String registerName) { this.registerName = registerName; }
	@Override
	public String getRegisterDate() { return registerDate; }
	public void setRegisterDate(String registerDate) { this.registerDate = registerDate; }
	public String getViewPath() { return viewPath; }
	public void setViewPath(String viewPath) { this.viewPath = viewPath; }
	@Override
	public String getContents() { return contents; }
	public void setContents(String contents) { this.contents = contents; }
}
