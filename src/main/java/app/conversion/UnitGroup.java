package app.conversion;

/**
 * Two fixed unit groups, with primary as id 0 and secondary as id 1.
 */
public abstract class UnitGroup {

    private final int id;

    private UnitGroup(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static final class PrimaryGroup extends UnitGroup {
        public static final PrimaryGroup INSTANCE = new PrimaryGroup();

        private PrimaryGroup() {
            super(0);
        }
    }

    public static final class SecondaryGroup extends UnitGroup {
        public static final SecondaryGroup INSTANCE = new SecondaryGroup();

        private SecondaryGroup() {
            super(1);
        }
    }
}
