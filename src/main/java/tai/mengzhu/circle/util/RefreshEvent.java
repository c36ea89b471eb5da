package tai.mengzhu.circle.util;

/**
 * Posted on EventBus when the saved WiFi passwords changed.
 */
public class RefreshEvent {
}
