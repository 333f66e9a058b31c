package app.json;

/** Something that holds the app's context. */
public interface ContextHolder2 {
}
