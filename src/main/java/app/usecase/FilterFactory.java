package app.usecase;

import app.connection3.ConnectionMaterial;

import ze.b_2;

public interface FilterFactory {

  b_2 execute(ConnectionMaterial material);

}
