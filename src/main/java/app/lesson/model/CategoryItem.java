package app.lesson.model;

/**
 * One entry of a category list (a grade, a subject...).
 */
public class CategoryItem {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
