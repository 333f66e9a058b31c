package app.diagnostics;

import com.netflix.cl.Platform;

public final class PlatformImpl implements Platform.PlatformImpl {
    public final Platform.LocalLogger localLogger;
    public final Platform.ErrorReporter errorReporter;

    public PlatformImpl() {
        super();
        this.localLogger = new LocalLoggerImpl(this);
        this.errorReporter = new ErrorReporterImpl(this);
    }
}
