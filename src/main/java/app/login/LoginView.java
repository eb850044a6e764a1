/*
 * The login presenter checks isValid before launching any request.
 */
package app.login;

import app.base.BaseView;

public interface LoginView extends BaseView {

    boolean isValid();
}
