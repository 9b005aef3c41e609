package app.widgets;

/**
 * A view-side action that ClickHandler kind 1 runs on click.
 */
public interface ActionView {
    void performAction();
}
