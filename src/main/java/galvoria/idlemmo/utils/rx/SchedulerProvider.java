package galvoria.idlemmo.utils.rx;

/**
 * Source of the schedulers a presenter subscribes on; an interface so tests can swap it.
 */
public interface SchedulerProvider {
}
