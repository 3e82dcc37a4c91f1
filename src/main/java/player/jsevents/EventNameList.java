/*
 * Names a String ArrayList type without adding any behaviour of its own.
 */
package player.jsevents;

import java.util.ArrayList;

public final class EventNameList extends ArrayList<String> {
}
