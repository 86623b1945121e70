package app.repository;

import ze.q_2;

/**
 * Shares its simple name with java.util.function.Supplier, so a file that needs both must qualify
 * one of them.
 */
public interface Supplier {
    q_2 get();
}
