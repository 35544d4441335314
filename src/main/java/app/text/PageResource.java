package app.text;

public class PageResource {
}
