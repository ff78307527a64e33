package galvoria.idlemmo.utils.rx;

/**
 * The scheduler provider the app runs with.
 */
public class AppSchedulerProvider implements SchedulerProvider {
}
