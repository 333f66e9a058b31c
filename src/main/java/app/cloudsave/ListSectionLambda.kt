package app.cloudsave

/** The cloud-save session type that the registry hands to the blob store. */
interface ListSectionLambda
