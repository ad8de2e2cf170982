/*
 * Empty interface that declares no members.
 */
package app.ui.base;

public interface Marker {
}
