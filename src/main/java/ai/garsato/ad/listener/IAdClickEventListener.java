/*
 * Single-callback interface reporting a drop-down click.
 */
package ai.garsato.ad.listener;

public interface IAdClickEventListener {
    void onDropDownClick();
}
