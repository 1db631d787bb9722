package imagepicker;

/**
 * The image picker and cropper options. The constructor takes the 42 defaults in order and keeps
 * them; the caller then turns the gallery on, the camera off and sets the toggle mode and colours.
 */
public final class PickerOptions {
    public final Object[] defaults;
    public boolean galleryEnabled;
    public boolean cameraEnabled;
    public ToggleMode toggleMode;
    public int primaryColor;
    public int secondaryColor;

    public PickerOptions(Object v1, Object v2, float v3, float v4, float v5, Object v6, Object v7, boolean v8,
            boolean v9, boolean v10, boolean v11, boolean v12, boolean v13, int v14, float v15,
            boolean v16, int v17, int v18, float v19, int v20, float v21, float v22, float v23,
            int v24, int v25, float v26, int v27, int v28, int v29, int v30, int v31, int v32,
            int v33, int v34, boolean v35, boolean v36, float v37, int v38, Object v39, int v40,
            int v41, int v42) {
        defaults = new Object[]{v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20,
                v21, v22, v23, v24, v25, v26, v27, v28, v29, v30, v31, v32, v33, v34, v35, v36, v37, v38,
                v39, v40, v41, v42};
    }
}
