package com.tornevo.core.model;

/** The one payment order the server created for every item of the cart. */
public class CreateOrderForCartResponseModel extends RazorPayOrderModel {
}
