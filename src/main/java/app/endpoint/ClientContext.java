package app.endpoint;

/** Where a request resolves its endpoint from; the request agent's EndpointResolver is one. */
public interface ClientContext {
}
