/*
 * The three image sources; PickerActivity uses the camera only for CAMERA.
 */
package app.ui.wiring.model;

/**
 * Where a picked image comes from; BOTH lets the user choose.
 */
public enum Result {
    CAMERA, GALLERY, BOTH
}
