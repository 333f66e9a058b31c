package cloudsave
