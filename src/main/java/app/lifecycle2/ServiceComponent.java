package app.lifecycle2;

/** Base of the services that an agent builds and runs, such as the event logger. */
public abstract class ServiceComponent {
}
