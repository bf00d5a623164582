package app.conversion;

/**
 * How the recipe is resized: by servings (id 0) or by pan size (id 1).
 */
public abstract class ResizeType {

    private final int id;

    private ResizeType(int id) {
        this.id = id;
    }

    /**
     * ServingsType's id is the default AppSettings returns for KEY_RESIZE_TYPE, so changing it
     * changes what an empty store reads.
     */
    public int getId() {
        return id;
    }

    public static final class ServingsType extends ResizeType {
        public static final ServingsType INSTANCE = new ServingsType();

        private ServingsType() {
            super(0);
        }
    }

    public static final class PanSizeType extends ResizeType {
        public static final PanSizeType INSTANCE = new PanSizeType();

        private PanSizeType() {
            super(1);
        }
    }
}
