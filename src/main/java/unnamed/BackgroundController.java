package unnamed;

/**
 * Reacts to the app's lifecycle on behalf of a measurement core.
 */
public final class BackgroundController {
    public final MeasurementService service;

    public BackgroundController(MeasurementService service) {
        // The service is kept as given and cannot be replaced later.
        this.service = service;
    }
}
