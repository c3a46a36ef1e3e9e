/*
 * Stores accounts through the EosPersonDao taken once from the database, wrapping each name and
 * device pair in a new Person row before handing it to the DAO's insert.
 */
package com.alralix.baihui.data.local.repository;

import com.alralix.baihui.data.local.db.AppDatabase;
import com.alralix.baihui.data.local.db.EosPersonDao;
import com.alralix.baihui.data.local.db.Person;

public class PersonRepositoryImpl implements PersonRepository {

    private final EosPersonDao mPersonDao;

    public PersonRepositoryImpl(AppDatabase appDatabase) {
        mPersonDao = appDatabase.eosPersonDao();
    }

    /**
     * An account with the same name is replaced.
     */
    @Override
    public void addPerson(String name, String device) {
        mPersonDao.insert(new Person(name, device));
    }
}
