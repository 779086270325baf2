/*
 * Concrete ResultTrainBase subclass that fixes the type argument to Object and adds no members.
 */
package com.renbevio.gaotiehcpcxs.bean;

public class PublicTrainData extends ResultTrainBase<Object>{
}
