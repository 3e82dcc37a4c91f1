/*
 * A mutable holder for the three parts of a notice list, each filled through setters. Board,
 * Category and Type all inherit Entry's id and name. Board adds a title, Type adds a description,
 * and Category adds nothing.
 */
package kr.co.branetor.kplayer.dto;

/** The board, category and type of an XML notice list. */
public class BoardInfoV2 implements BoardInfo {
	private static final long serialVersionUID = 1L;
	private Board board;
	private Category category;
	private Type type;

	public Board getBoard() { return board; }
	public void setBoard(Board board) { this.board = board; }
	public Category getCategory() { return category; }
	public void setCategory(Category category) { this.category = category; }
	public Type getType() { return type; }
	public void setType(Type type) { this.type = type; }

	/** Fields shared by the board, its category and its type. */
	static class Entry implements java.io.Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * An int id reads 0 until setId is called, so an unset id cannot be told apart from an id
		 * of 0.
		 */
		private int id;
		private String name;

		public int getId() { return id; }
		public void setId(int id) { this.id = id; }
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
	}

	public static class Board extends Entry {
		private String title;

		public String getTitle() { return title; }
		public void setTitle(String title) { this.title = title; }
	}

	/**
	 * Category has no fields of its own, so it carries only the inherited id and name.
	 */
	public static class Category extends Entry {
	}

	/**
	 * desc belongs only to Type; Board's extra field is title.
	 */
	public static class Type extends Entry {
		private String desc;

		public String getDesc() { return desc; }
		public void setDesc(String desc) { this.desc = desc; }
	}
}
