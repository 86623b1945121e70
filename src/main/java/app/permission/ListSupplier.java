package app.permission;

import java.util.List;

/** The preset PDF (BralaNo) song categories, in the order they are shown. */
public interface ListSupplier {
    List get();
}
