/*
 * Declares the only account operation: storing a name together with its device.
 */
package com.alralix.baihui.data.local.repository;

/**
 * Cached accounts (persons table).
 */
public interface PersonRepository {

    void addPerson(String name, String device);
}
