package crypto.core;

/** The digest a MAC is built over. */
public interface MacBase {
}
