/*
 * A home-screen contract that adds nothing to BaseView.
 */
package app.screen.home;

import app.base.BaseView;

public interface HomeView extends BaseView {
}
