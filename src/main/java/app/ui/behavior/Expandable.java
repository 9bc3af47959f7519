package app.ui.behavior;

/**
 * A view whose expanded state ExpandableStateHelper keeps.
 */
public interface Expandable {
}
